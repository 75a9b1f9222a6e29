/*
 * Holds a nested scroll view, a constraint layout and a Flow helper, all passed to the constructor
 * and stored without checks.
 */
package app.ui.holders;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

public final class FlowHolder {
  public final NestedScrollView scrollView;

  public final ConstraintLayout layout;

  public final Flow flow;

  public FlowHolder(NestedScrollView scrollView, ConstraintLayout layout,
      Flow flow) {
    this.scrollView = scrollView;
    this.layout = layout;
    this.flow = flow;
  }
}
