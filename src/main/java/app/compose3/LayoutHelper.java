/*
 * Builds a row measure policy from the arrangement and the alignment's default alignment. It then
 * opens a composer group keyed by the second flag value. Because the policy is computed first, its
 * composer calls fall before that group starts.
 */
package app.compose3;

import app.layout.ArrangementSpec;

import app.layout.RowLayout;

import app.ui.Alignment;

import app.runtime.Composer;

import app.measure.MeasurePolicy;

public abstract class LayoutHelper {
  public static MeasurePolicy createLayout(Alignment.Horizontal alignment, ArrangementSpec.Horizontal arrangement, Composer composer, int changed, int changed2) {
    MeasurePolicy policy = RowLayout.measurePolicy(arrangement, alignment.defaultAlignment(), composer, changed);
    composer.startGroup(changed2);
    return policy;
  }
}
