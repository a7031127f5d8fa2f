/*
 * Applies window insets to a bottom sheet view's padding and margins, under the control of flags
 * on the BottomSheetBehavior that owner exposes. The n method reads two inset values from insets.a
 * and adds them to the saved starting padding held in padding. Under RTL, as reported by a_2.s, it
 * swaps which saved side feeds left and which feeds right. It writes some values back into the
 * behavior and ends by calling N. Before n runs, owner must hold a SheetInsetsOwner and padding a
 * C_2.
 */
package app.sheet

import H1.a_2
import I1.C_2
import N.J0_2
import N.y_2
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class BottomSheetInsetsListener : y_2 {

    @JvmField
    var owner: Any? = null

    @JvmField
    var padding: Any? = null

    // Every kind except 3 starts with two empty rects.
    constructor(kind: Int) {
        if (kind != 3) {
            owner = Rect()
            padding = Rect()
        }
    }

    constructor(owner: Any?, padding: Any?) {
        this.owner = owner
        this.padding = padding
    }

    constructor()

    /**
     * Runs on the IO dispatcher and returns comicId unchanged.
     */
    suspend fun add(comicId: String): String = withContext(Dispatchers.IO) {
        comicId
    }

    /**
     * Joins the ids with Kotlin's default ", " separator, so del(1, 2) returns "1, 2".
     */
    suspend fun del(vararg ids: Int): String = withContext(Dispatchers.IO) {
        ids.joinToString()
    }

    // Moves the system bar insets into the sheet's padding and margins.
    override fun n(v: View, insets: J0_2): J0_2 {
        val callback = owner as SheetInsetsOwner
        val initialPadding = padding as C_2
        val impl = insets.a

        val typeMask = impl.f(7)
        val bottomTypeMask = impl.f(32)

        val bottomSheetBehavior = callback.behavior as BottomSheetBehavior<*>

        // The top value is stored on the behavior before any padding is worked out.
        bottomSheetBehavior.D = typeMask.b

        val isLayoutRtl = a_2.s(v)
        var bottomPadding = v.getPaddingBottom()
        var leftPadding: Int = v.getPaddingLeft()
        var rightPadding: Int = v.getPaddingRight()

        if (bottomSheetBehavior.v) {
            bottomSheetBehavior.C = insets.a()
            // The bottom padding is the new value plus the saved bottom padding: for example, 48 +
            // 16 = 64.
            bottomPadding = bottomSheetBehavior.C + initialPadding.c
        }

        if (bottomSheetBehavior.w) {
            // With saved a = 8 and inset a = 24 in LTR, the left padding becomes 32.
            leftPadding =
                if (isLayoutRtl) initialPadding.b + typeMask.a else initialPadding.a + typeMask.a
        }
        if (bottomSheetBehavior.x) {
            rightPadding =
                if (isLayoutRtl) initialPadding.a + typeMask.c else initialPadding.b + typeMask.c
        }
        val layoutParams: ViewGroup.MarginLayoutParams = v.getLayoutParams() as ViewGroup.MarginLayoutParams
        var paddingChanged = false

        if (bottomSheetBehavior.z && layoutParams.leftMargin != typeMask.a) {
            layoutParams.leftMargin = typeMask.a
            paddingChanged = true
        }
        if (bottomSheetBehavior.A && layoutParams.rightMargin != typeMask.c) {
            layoutParams.rightMargin = typeMask.c
            paddingChanged = true
        }
        // Even when several margins change, setLayoutParams runs only once.
        if (bottomSheetBehavior.B && layoutParams.topMargin != typeMask.b) {
            layoutParams.topMargin = typeMask.b
            v.setLayoutParams(layoutParams)
        } else if (paddingChanged) {
            v.setLayoutParams(layoutParams)
        }
        // The top padding is kept as it is.
        v.setPadding(leftPadding, v.getPaddingTop(), rightPadding, bottomPadding)

        val gestureInsets = callback.gestureInsets
        if (gestureInsets) {
            bottomSheetBehavior.t = bottomTypeMask.d
        }
        // N runs only when the bottom value or the gesture insets were updated.
        if (bottomSheetBehavior.v || gestureInsets) {
            bottomSheetBehavior.N()
        }

        return insets
    }
}
