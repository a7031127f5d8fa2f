package top.fumiama.talvitix.json;

/**
 * The status part of every API answer: code 200 means the results are there.
 */
public class ReturnBase {
    public int code;
    public String message;
}
