/*
 * Declares the logging companion, named by an adjustValue constant, whose logTag
 * ProcessMemoryCollector logs under.
 */
package app.memory

import logging.BaseCompanion
import com.unity3d.player.UnityPlayerActivity

object ProcessMemoryKey : BaseCompanion(UnityPlayerActivity.adjustValue("3C050315070C022817031F1F182D001711071C15"))
