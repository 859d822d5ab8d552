/*
 * Abstract ConstraintLayout base that passes a null context and a null attribute set to its
 * superclass and declares DEFAULT_STATE as 0.
 */
package view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.v_2;

public abstract class BaseConstraintLayout extends ConstraintLayout implements v_2 {
   public static final int DEFAULT_STATE = 0;

   protected BaseConstraintLayout() {
      super((Context)null, (AttributeSet)null);
   }
}
