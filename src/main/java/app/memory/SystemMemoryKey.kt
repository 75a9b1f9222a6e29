/*
 * Declares a BaseCompanion singleton whose name comes from an adjustValue constant.
 */
package app.memory

import logging.BaseCompanion
import com.unity3d.player.UnityPlayerActivity

object SystemMemoryKey : BaseCompanion(UnityPlayerActivity.adjustValue("3D091E150B0C2A001F010214220F111310000B"))
