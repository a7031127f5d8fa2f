package top.fumiama.talvitix.json;

import java.util.Map;

/**
 * A Comandy request (url, method, headers) or its answer (code, Base64 data).
 */
public final class ComandyCapsule {
    public String url;
    public String method;
    public Map headers;
    public int code;
    public String data;
}
