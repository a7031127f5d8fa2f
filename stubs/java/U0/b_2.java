// Stand-in for Glide's DecodeFormat; j is the default (ARGB_8888).
package U0;

public enum b_2 {
    j, RGB_565
}
