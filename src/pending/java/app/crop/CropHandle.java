/*
 * Holds the state of one crop-frame drag handle and applies its edge moves to a crop rectangle.
 * The constructor copies size limits from the PlayerHolder and stores, in offset, the gap between
 * the touch point and the part of the current rect the handle type grabs. The four resize methods
 * each move one edge of a caller-owned rect to a requested coordinate: they damp the move and
 * nudge offset past a threshold, snap to the bounds, clamp to the size limits and, when
 * aspectRatio is positive, limit the edge so the matching width or height keeps the ratio. The
 * static helpers reshape a whole rect to a ratio and slide it back inside bounds.
 */
package app.crop;

import android.graphics.PointF;
import android.graphics.RectF;

public final class CropHandle {

   /**
    * The reference is final, but its x and y are changed by the resize methods whenever a move
    * passes a threshold or leaves the bounds.
    */
   public final PointF offset;
   public final int type;
   /**
    * Limits are read once here, so later changes on the PlayerHolder do not reach an existing
    * handle.
    */
   public final float minWidth;
   public final float minHeight;
   public final float maxWidth;
   public final float maxHeight;

   public CropHandle(int type, PlayerHolder playerHolder, float x1, float x2) {
      sg.v_2.s(type, "type");
      this.type = type;
      this.minWidth = playerHolder.getMinWidth();
      this.minHeight = playerHolder.getMinHeight();
      this.maxWidth = playerHolder.getMaxWidth();
      this.maxHeight = playerHolder.getMaxHeight();
      PointF pointF = new PointF(0.0F, 0.0F);
      this.offset = pointF;
      RectF f = playerHolder.getRect();
      float offsetX;
      float offsetY;
      // Types 1 to 4 grab the top-left, top-right, bottom-left and bottom-right corners, 5 to 8
      // the left, top, right and bottom edges, and 9 the center. Edge types keep a zero offset on
      // the axis they do not move, and unknown types keep both zero. With rect left 100 and top
      // 50, a type 1 touch at (110, 60) stores offset (-10, -10), so touch plus offset lands on
      // the corner.
      switch (type) {
         case 1:
            offsetX = f.left - x1;
            offsetY = f.top - x2;
            break;
         case 2:
            offsetX = f.right - x1;
            offsetY = f.top - x2;
            break;
         case 3:
            offsetX = f.left - x1;
            offsetY = f.bottom - x2;
            break;
         case 4:
            offsetX = f.right - x1;
            offsetY = f.bottom - x2;
            break;
         case 5:
            offsetX = f.left - x1;
            offsetY = 0.0F;
            break;
         case 6:
            offsetX = 0.0F;
            offsetY = f.top - x2;
            break;
         case 7:
            offsetX = f.right - x1;
            offsetY = 0.0F;
            break;
         case 8:
            offsetX = 0.0F;
            offsetY = f.bottom - x2;
            break;
         case 9:
            offsetX = f.centerX() - x1;
            offsetY = f.centerY() - x2;
            break;
         default:
            offsetX = 0.0F;
            offsetY = 0.0F;
      }

      pointF.x = offsetX;
      pointF.y = offsetY;
   }

   public static void constrainHorizontal(RectF rectF, RectF rect, float aspectRatio) {
      // Insets each side by half the gap between the current width and height times aspectRatio,
      // keeping the center: width 300, height 100 and ratio 2 inset 50 per side to width 200. A
      // too-narrow rect gets a negative inset and widens.
      rectF.inset((rectF.width() - rectF.height() * aspectRatio) / (float)2, 0.0F);
      float left = rectF.left;
      float boundsLeft = rect.left;
      // Slides the rect right if it starts left of the bounds, then left if it ends past them;
      // when it is wider than the bounds the second shift wins and the left edge ends outside.
      if (left < boundsLeft) {
         rectF.offset(boundsLeft - left, 0.0F);
      }

      float right = rectF.right;
      float boundsRight = rect.right;
      if (right > boundsRight) {
         rectF.offset(boundsRight - right, 0.0F);
      }
   }

   public static void constrainVertical(RectF rectF, RectF rect, float aspectRatio) {
      // Same reshaping on the vertical axis, with height becoming width divided by aspectRatio:
      // width 200, height 150 and ratio 2 inset 25 per side to height 100.
      rectF.inset(0.0F, (rectF.height() - rectF.width() / aspectRatio) / (float)2);
      float top = rectF.top;
      float boundsTop = rect.top;
      if (top < boundsTop) {
         rectF.offset(0.0F, boundsTop - top);
      }

      float bottom = rectF.bottom;
      float boundsBottom = rect.bottom;
      if (bottom > boundsBottom) {
         rectF.offset(0.0F, boundsBottom - bottom);
      }
   }

   public final void resizeBottom(RectF rect, float newBottom, RectF bounds, int margin, float snapTolerance, float aspectRatio, boolean useHorizontalFlip, boolean useVerticalFlip) {
      float marginF = (float)margin;
      // Past the margin the overshoot is shrunk by 1.05 and offset.y lowered by that shrunk
      // overshoot over 1.1; with margin 1000, 1105 becomes 1100 and offset.y drops by about 90.9.
      if(newBottom > marginF) {
         newBottom = marginF + (newBottom - marginF) / 1.05F;
         PointF offset = this.offset;
         offset.y -= (newBottom - marginF) / 1.1F;
      }

      float boundsFloor = bounds.bottom;

      // Going below the bounds floor lowers offset.y by half the overshoot.
      if(newBottom > boundsFloor) {
         this.offset.y -= (newBottom - boundsFloor) / 2.0F;
      }

      // With a non-negative tolerance this also catches any bottom past the floor, since the
      // difference is then negative, so the edge is clamped to the floor.
      if(boundsFloor - newBottom < snapTolerance) {
         newBottom = boundsFloor;
      }

      float top = rect.top;

      // Minimum height is applied before maximum, so if minHeight exceeds maxHeight the maximum
      // wins.
      if(newBottom - top < this.minHeight) {
         newBottom = top + this.minHeight;
      }

      if(newBottom - top > this.maxHeight) {
         newBottom = top + this.maxHeight;
      }

      // Snapping runs again because the size clamps can move the edge back near or past the floor.
      if(boundsFloor - newBottom < snapTolerance) {
         newBottom = boundsFloor;
      }

      float minValue;
      // A positive ratio makes the width height times aspectRatio, and minValue holds that implied
      // width. With top 0, ratio 2 and bottom 40 the width is 80; if minWidth is 100 the bottom
      // moves to 50, unless the floor lies above 50.
      if(aspectRatio > 0) {
         minValue = (newBottom - top) * aspectRatio;
         if(minValue < this.minWidth) {
            newBottom = Math.min(boundsFloor, this.minWidth / aspectRatio + top);
            minValue = (float) ((newBottom - rect.top) * aspectRatio);
         }

         if(minValue > this.maxWidth) {
            newBottom = Math.min(bounds.bottom, this.maxWidth / aspectRatio + rect.top);
            minValue = (float) ((newBottom - rect.top) * aspectRatio);
         }

         // With both flags the implied width is limited to the bounds width; with only
         // useHorizontalFlip it is measured leftward from rect.right and stopped at bounds.left,
         // and with only useVerticalFlip rightward from rect.left and stopped at bounds.right.
         if(useHorizontalFlip && useVerticalFlip) {
            newBottom = Math.min(newBottom, Math.min(bounds.bottom, bounds.width() / aspectRatio + rect.top));
         } else {
            if(useHorizontalFlip) {
               if(rect.right - minValue < bounds.left) {
                  newBottom = Math.min(bounds.bottom, (rect.right - bounds.left) / aspectRatio + rect.top);
                  minValue = (float) ((newBottom - rect.top) * aspectRatio);
               }
            }

            if(useVerticalFlip) {
               if(rect.left + minValue > bounds.right) {
                  newBottom = Math.min(newBottom, Math.min(bounds.bottom, (bounds.right - rect.left) / aspectRatio + rect.top));
               }
            }
         }
      }

      rect.bottom = newBottom;
   }

   public final void resizeLeft(RectF rect, float newLeft, RectF bounds, float snapTolerance, float aspectRatio, boolean useHorizontalFlip, boolean useVerticalFlip) {
      // A negative left is divided by 1.05 and offset.x raised by the result over 1.1; -21 becomes
      // -20 and offset.x grows by about 18.2.
      if(newLeft < (float)0) {
         newLeft /= 1.05F;
         PointF offset = this.offset;
         offset.x -= newLeft / 1.1F;
      }

      float boundsLeft = bounds.left;

      // The difference is negative here, so offset.x rises by half the overshoot past bounds.left.
      if(newLeft < boundsLeft) {
         this.offset.x -= (newLeft - boundsLeft) / 2.0F;
      }

      // With a non-negative tolerance this also clamps any left beyond bounds.left.
      if(newLeft - boundsLeft < snapTolerance) {
         newLeft = boundsLeft;
      }

      float right = rect.right;

      if(right - newLeft < this.minWidth) {
         newLeft = right - this.minWidth;
      }

      if(right - newLeft > this.maxWidth) {
         newLeft = right - this.maxWidth;
      }

      if(newLeft - boundsLeft < snapTolerance) {
         newLeft = boundsLeft;
      }

      float minValue;
      // Here minValue is the implied height, width divided by aspectRatio, and the ratio fixes
      // move the left edge no further left than bounds.left.
      if(aspectRatio > (float)0) {
         minValue = (right - newLeft) / aspectRatio;
         if(minValue < this.minHeight) {
            newLeft = Math.max(boundsLeft, right - this.minHeight * aspectRatio);
            minValue = (rect.right - newLeft) / aspectRatio;
         }

         if(minValue > this.maxHeight) {
            newLeft = Math.max(bounds.left, rect.right - this.maxHeight * aspectRatio);
            minValue = (rect.right - newLeft) / aspectRatio;
         }

         // The flags mirror resizeBottom on the other axis: both together limit the implied height
         // to the bounds height, useHorizontalFlip measures it upward from rect.bottom, and
         // useVerticalFlip downward from rect.top.
         if(useHorizontalFlip && useVerticalFlip) {
            newLeft = Math.max(newLeft, Math.max(bounds.left, rect.right - bounds.height() * aspectRatio));
         } else {
            if(useHorizontalFlip) {
               if(rect.bottom - minValue < bounds.top) {
                  newLeft = Math.max(bounds.left, rect.right - (rect.bottom - bounds.top) * aspectRatio);
                  minValue = (rect.right - newLeft) / aspectRatio;
               }
            }

            if(useVerticalFlip) {
               if(rect.top + minValue > bounds.bottom) {
                  newLeft = Math.max(newLeft, Math.max(bounds.left, rect.right - (bounds.bottom - rect.top) * aspectRatio));
               }
            }
         }
      }

      rect.left = newLeft;
   }


   public final void resizeRight(RectF rect, float newRight, RectF bounds, int margin, float snapTolerance, float aspectRatio, boolean useHorizontalFlip, boolean useVerticalFlip) {
      float marginF = (float)margin;
      // Damping mirrors resizeBottom on the x axis, with margin as the threshold and offset.x
      // lowered.
      if(newRight > marginF) {
         newRight = marginF + (newRight - marginF) / 1.05F;
         PointF offset = this.offset;
         offset.x -= (newRight - marginF) / 1.1F;
      }

      float boundsRight = bounds.right;
      if(newRight > boundsRight) {
         this.offset.x -= (newRight - boundsRight) / 2.0F;
      }

      if(boundsRight - newRight < snapTolerance) {
         newRight = boundsRight;
      }

      float left = rect.left;
      if(newRight - left < this.minWidth) {
         newRight = left + this.minWidth;
      }

      if(newRight - left > this.maxWidth) {
         newRight = left + this.maxWidth;
      }

      if(boundsRight - newRight < snapTolerance) {
         newRight = boundsRight;
      }

      float minValue;
      if(aspectRatio > (float)0) {
         // The implied height and flag limits follow resizeLeft, but the fixes pull the right edge
         // back no further than bounds.right.
         minValue = (newRight - left) / aspectRatio;
         if(minValue < this.minHeight) {
            newRight = Math.min(boundsRight, this.minHeight * aspectRatio + left);
            minValue = (newRight - rect.left) / aspectRatio;
         }

         if(minValue > this.maxHeight) {
            newRight = Math.min(bounds.right, this.maxHeight * aspectRatio + rect.left);
            minValue = (newRight - rect.left) / aspectRatio;
         }

         if(useHorizontalFlip && useVerticalFlip) {
            newRight = Math.min(newRight, Math.min(bounds.right, bounds.height() * aspectRatio + rect.left));
         } else {
            if(useHorizontalFlip) {
               if(rect.bottom - minValue < bounds.top) {
                  newRight = Math.min(bounds.right, (rect.bottom - bounds.top) * aspectRatio + rect.left);
                  minValue = (newRight - rect.left) / aspectRatio;
               }
            }

            if(useVerticalFlip) {
               if(rect.top + minValue > bounds.bottom) {
                  newRight = Math.min(newRight, Math.min(bounds.right, (bounds.bottom - rect.top) * aspectRatio + rect.left));
               }
            }
         }
      }

      rect.right = newRight;
   }

   public final void resizeTop(RectF rect, float newTop, RectF bounds, float snapTolerance, float aspectRatio, boolean useHorizontalFlip, boolean useVerticalFlip) {
      // Damping and bounds nudges mirror resizeLeft on the y axis, so a negative top, or one less
      // than bounds.top, raises offset.y.
      if(newTop < (float)0) {
         newTop /= 1.05F;
         PointF offset = this.offset;
         offset.y -= newTop / 1.1F;
      }

      float boundsTop = bounds.top;
      if(newTop < boundsTop) {
         this.offset.y -= (newTop - boundsTop) / 2.0F;
      }

      if(newTop - boundsTop < snapTolerance) {
         newTop = boundsTop;
      }

      float bottom = rect.bottom;
      if(bottom - newTop < this.minHeight) {
         newTop = bottom - this.minHeight;
      }

      if(bottom - newTop > this.maxHeight) {
         newTop = bottom - this.maxHeight;
      }

      if(newTop - boundsTop < snapTolerance) {
         newTop = boundsTop;
      }

      float minValue;
      if(aspectRatio > (float)0) {
         // The implied width follows resizeBottom, with the fixes moving the top edge no higher
         // than bounds.top.
         minValue = (bottom - newTop) * aspectRatio;
         if(minValue < this.minWidth) {
            newTop = Math.max(boundsTop, bottom - this.minWidth / aspectRatio);
            minValue = (rect.bottom - newTop) * aspectRatio;
         }

         if(minValue > this.maxWidth) {
            newTop = Math.max(bounds.top, rect.bottom - this.maxWidth / aspectRatio);
            minValue = (rect.bottom - newTop) * aspectRatio;
         }

         if(useHorizontalFlip && useVerticalFlip) {
            newTop = Math.max(newTop, Math.max(bounds.top, rect.bottom - bounds.width() / aspectRatio));
         } else {
            if(useHorizontalFlip) {
               if(rect.right - minValue < bounds.left) {
                  newTop = Math.max(bounds.top, rect.bottom - (rect.right - bounds.left) / aspectRatio);
                  minValue = (rect.bottom - newTop) * aspectRatio;
               }
            }

            if(useVerticalFlip) {
               if(rect.left + minValue > bounds.right) {
                  newTop = Math.max(newTop, Math.max(bounds.top, rect.bottom - (bounds.right - rect.left) / aspectRatio));
               }
            }
         }
      }

      rect.top = newTop;
   }
}
