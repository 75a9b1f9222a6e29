/*
 * Closes a group, a node and then two more groups on the composer.
 */
package app.compose3;

import app.runtime.Composer;

public abstract class GroupReset {
  public static void resetGroups(Composer composer) {
    composer.endGroup();
    composer.endNode();
    composer.endGroup();
    composer.endGroup();
  }
}
