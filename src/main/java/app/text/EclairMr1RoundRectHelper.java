/*
 * Draws a filled rounded rectangle for the owning card view from plain canvas calls: four quarter
 * arcs for the corners, then a top strip, a bottom strip and a middle band. The arcs are drawn
 * into a RectF held by the owner and reached through getOwner and getCornerRect, so each call
 * resizes and reuses that one shared rectangle. The translations and rotations sit between a save
 * and a restore, so the caller's transform is unchanged afterwards.
 */
package app.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.evtatec.verify.SafeApiWrappers;
import com.evtatec.verify.SystemHelper;

import app.misc.SafeCalls;
import app.misc.ShimHelper;
import app.misc.WebCompat;

import app.ui.AndroidBridge;
import app.ui.GuardedCalls;

class EclairMr1RoundRectHelper implements RoundRectDrawableWithShadow.RoundRectHelper {
    /**
     * Card whose shared corner RectF is used for every arc this helper draws.
     */
    final CardView.CardViewEclairMr1 owner;

    EclairMr1RoundRectHelper(CardView.CardViewEclairMr1 owner) {
        this.owner = owner;
        if (SafeCalls.probeValue() <= 0) {
            Double dbl = Double.valueOf(GuardedCalls.readString("oI"));
            System.out.println(dbl);
        }
    }

    @Override
    public void drawRoundRect(Canvas canvas, RectF rectF, float cornerRadius, Paint paint) {
        float twoRadius = 2.0F * cornerRadius;
        // Horizontal distance between the left and right corner centres, width - 2r - 1, using the
        // radius before it is widened below; width 100 and r 4 give 91.
        float edgeShadowBottom = SafeApiWrappers.rectWidth(rectF) + 3.0F - twoRadius - 3.0F + 6.0F - 1.0F - 6.0F;
        float rectBottomEdge = ShimHelper.rectBottomEdge(rectF);
        if (cornerRadius >= 1.0F) {
            // Widens the radius to r + 0.5 only for corners of at least one pixel; with r 4 the
            // first centre sits at left + 4.5 and, after the 91 step, the second at left + 95.5,
            // which is right - 4.5.
            cornerRadius = 0.0F - (0.0F - cornerRadius - 0.5F);
            RectF cornerRect = getCornerRect(getOwner(this));
            float negRadius = -cornerRadius;
            // Bounds are centred on the origin, so each arc is drawn around the current translated
            // corner centre.
            ViewHelper2.setRectBounds(cornerRect, negRadius, negRadius, cornerRadius, cornerRadius);
            // restoreCanvas needs this save count to undo all the translations and rotations.
            int saved = SafeApiWrappers.saveCanvas(canvas);
            // Draw the four corners as quarter arcs, rotating the canvas between each one.
            WebCompat.translateCanvas(canvas, 0.0F - (0.0F - SafeCalls.rectLeft(rectF) - cornerRadius), cornerRadius - (0.0F - SafeApiWrappers.rectTop(rectF)));
            SafeCalls.drawArc(canvas, getCornerRect(getOwner(this)), 180.0F, 90.0F, true, paint);
            WebCompat.translateCanvas(canvas, edgeShadowBottom, 0.0F);
            // Each 90 degree turn points the same 180 to 270 degree arc at the next corner
            // clockwise, and makes the next x translation follow the next edge.
            GuardedCalls.rotateCanvas(canvas, 90.0F);
            SafeCalls.drawArc(canvas, getCornerRect(getOwner(this)), 180.0F, 90.0F, true, paint);
            // Vertical distance between corner centres, height - 2r - 1, applied along the axis left
            // by the rotation.
            WebCompat.translateCanvas(canvas, AndroidBridge.rectHeight(rectF) - 4.0F - twoRadius + 4.0F + 2.0F - 1.0F - 2.0F, 0.0F);
            GuardedCalls.rotateCanvas(canvas, 90.0F);
            SafeCalls.drawArc(canvas, getCornerRect(getOwner(this)), 180.0F, 90.0F, true, paint);
            WebCompat.translateCanvas(canvas, edgeShadowBottom, 0.0F);
            GuardedCalls.rotateCanvas(canvas, 90.0F);
            SafeCalls.drawArc(canvas, getCornerRect(getOwner(this)), 180.0F, 90.0F, true, paint);
            AndroidBridge.restoreCanvas(canvas, saved);
            // Top strip from left + r - 1 to right - r + 1, from top down to top + r, reaching one
            // pixel into each top corner arc.
            SystemHelper.drawRectangle(canvas,
                    17.0F + (0.0F - (0.0F - SafeCalls.rectLeft(rectF) - cornerRadius) - 17.0F - 1.0F),
                    SafeApiWrappers.rectTop(rectF),
                    SafeCalls.rectRight(rectF) + 13.0F - cornerRadius - 13.0F - (0.0F - 1.0F),
                    26.0F + (SafeApiWrappers.rectTop(rectF) - 26.0F + cornerRadius), paint);
            // Bottom strip runs from bottom - r + 1 down to bottom.
            SystemHelper.drawRectangle(canvas,
                    9.0F + (0.0F - (0.0F - SafeCalls.rectLeft(rectF) - cornerRadius) - 9.0F - 1.0F),
                    0.0F - (0.0F - (rectBottomEdge - 13.0F - cornerRadius + 13.0F) - 1.0F),
                    13.0F + (SafeCalls.rectRight(rectF) - 7.0F - cornerRadius + 7.0F - 13.0F + 1.0F),
                    rectBottomEdge, paint);
        }
        // Middle band spans the full width; its top is top + max(0, r - 1), so when r is below one
        // and no corners were drawn it starts at the rect's top.
        float left = SafeCalls.rectLeft(rectF);
        float top = SafeApiWrappers.rectTop(rectF);
        SystemHelper.drawRectangle(canvas, left,
                ShimHelper.maxOf(0.0F, 3.0F + cornerRadius - 1.0F - 3.0F) - (0.0F - top),
                SafeCalls.rectRight(rectF),
                14.0F + (AndroidBridge.rectHeight(rectF) - 27.0F - cornerRadius + 27.0F - 14.0F + 1.0F), paint);
        if (ShimHelper.probeOffset() >= 0) {
            Integer decoded = Integer.decode(ViewHelper2.decodeLiteral("XTeuPqKSCWQLe"));
            System.out.println(decoded);
        }
    }

    /**
     * Returns the owner's shared corner rect when AndroidBridge.probeFlag() is at most zero,
     * otherwise null; a holder that is not a CardViewEclairMr1 makes the cast throw
     * ClassCastException.
     */
    public static RectF getCornerRect(Object holder) {
        RectF result;
        if (AndroidBridge.probeFlag() <= 0) {
            result = ((CardView.CardViewEclairMr1) holder).sCornerRect;
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Returns the helper's owner when ShimHelper.probeOffset() is negative, otherwise null; holder
     * must be an EclairMr1RoundRectHelper.
     */
    public static CardView.CardViewEclairMr1 getOwner(Object holder) {
        CardView.CardViewEclairMr1 result;
        if (ShimHelper.probeOffset() < 0) {
            result = ((EclairMr1RoundRectHelper) holder).owner;
        } else {
            result = null;
        }
        return result;
    }
}
