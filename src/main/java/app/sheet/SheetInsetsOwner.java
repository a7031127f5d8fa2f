package app.sheet;

/**
 * What a bottom sheet's insets listener works on: its behaviour and whether the gesture insets
 * count.
 */
public final class SheetInsetsOwner {
	public final Object behavior;
	public final boolean gestureInsets;

	public SheetInsetsOwner(Object behavior, boolean gestureInsets) {
		this.behavior = behavior;
		this.gestureInsets = gestureInsets;
	}
}
