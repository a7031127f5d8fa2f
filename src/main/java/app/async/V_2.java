package app.async;

/**
 * What a bottom sheet's insets listener works on: its behaviour (i) and whether the gesture insets
 * count (h).
 */
public final class V_2 {
	public final Object i;
	public final boolean h;

	public V_2(Object i, boolean h) {
		this.i = i;
		this.h = h;
	}
}
