/*
 * Re-registers stored operations with a remote key-value store after the user's profile changes,
 * then restarts queue processing for them. ProfileChangeListener forwards profile changes to
 * handleProfileChange. That method checks the current profile, then compares the local pending
 * count with the remote entry count in a background coroutine. Only when local exceeds remote does
 * it walk every stored operation. For each requestUuid missing remotely, it puts a type-specific
 * logging callback and launches queue processing. userAgent, operationStore and remoteService are
 * lateinit and must be assigned before the first profile change arrives.
 */
package prirorex

import app.zenvadex.dao.CoroutineKeyValueStore
import app.zenvadex.dao.RequestEntryKeyFields as Operation
import app.zenvadex.dao.RequestStore
import app.alrenex.DeleteCallback
import app.alrenex.DeleteResult
import app.alrenex.ReadCallback
import app.alrenex.ReadResult
import app.alrenex.ResolveCallback
import app.alrenex.ResolveResult
import app.alrenex.WriteCallback
import app.alrenex.WriteResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.unity3d.player.UnityPlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * provider must be an OperationQueueManager at runtime, because handleProfileChange casts it to
 * that type and the cast throws ClassCastException otherwise.
 */
class ZenvaDexManager(val provider: OperationQueue) {
    /**
     * Reading any of these lateinit fields before it is assigned throws
     * UninitializedPropertyAccessException, and handleProfileChange reads userAgent first.
     */
    lateinit var userAgent: UserAgent
    lateinit var operationStore: RequestStore
    lateinit var remoteService: CoroutineKeyValueStore
    /**
     * The Default dispatcher keeps store work off the caller's thread, and the SupervisorJob keeps
     * one failed child coroutine from cancelling the others launched here.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

            // Registers the status-logging callback that matches the stored operation type
            private suspend fun createRequest(operation: Operation) {
                // Maps the stored type code to a callback kind: 0 is write, 1 is delete, 2 is
                // read, and 3 and 4 are resolve, each stored under the operation's requestUuid. A
                // code outside 0 to 5 matches no branch, so nothing is put.
                when (operation.type) {
                    0 -> remoteService.put(
                        operation.requestUuid,
                        createRequestZero(
                            operation.profileGuid,
                            operation.slotId,
                            operation.requestUuid
                        )
                    )

                    2 -> remoteService.put(
                        operation.requestUuid,
                        createRequestTwo(
                            operation.profileGuid,
                            operation.slotId,
                            operation.requestUuid
                        )
                    )

                    1 -> remoteService.put(
                        operation.requestUuid,
                        createRequestOne(
                            operation.profileGuid,
                            operation.slotId,
                            operation.requestUuid
                        )
                    )

                    3 -> remoteService.put(
                        operation.requestUuid,
                        createRequestThree(
                            operation.profileGuid,
                            operation.slotId,
                            operation.requestUuid
                        )
                    )

                    // Type 4 builds the same resolve callback as type 3, so both log through
                    // logRequestThree.
                    4 -> remoteService.put(
                        operation.requestUuid,
                        createRequestThree(
                            operation.profileGuid,
                            operation.slotId,
                            operation.requestUuid
                        )
                    )

                    // Type 5 is never registered. The exception ends the coroutine running
                    // handleProfileChange's loop, so later stored operations in that pass are
                    // skipped.
                    5 -> throw IllegalStateException(
                        UnityPlayerActivity.adjustValue("291519280A1247161A010501054E0F0811520C154D080041130D174E0118041B0447") +
                            operation.profileGuid + UnityPlayerActivity.adjustValue("4250") +
                            operation.slotId + UnityPlayerActivity.adjustValue("4250") +
                            operation.requestUuid
                    )
                }
            }

        /**
         * The source label is used only in log lines. The method returns at once and launches the
         * work in scope, so callers never wait for the resync.
         */
        fun handleProfileChange(source: String) {
            val guid = userAgent.currentProfileGuid
            // Without a current, activated profile, nothing is compared or resent, and the call
            // only logs the source and returns.
            if (guid == null || !userAgent.isCurrentProfileActivated) {
                Log.debug(
                    UnityPlayerActivity.adjustValue("00163202020E1201010F06083E1C041610171D043C140B1402231E1B0305"),
                    UnityPlayerActivity.adjustValue("1A020406090415231E1B030541") + source +
                        UnityPlayerActivity.adjustValue("4E5D4D3205081749520D051F130B0F1335000116040D0B41090A064E110E15071702")
                )
                return
            }
            // Everything after the profile check runs in a coroutine on scope, so store reads and
            // callback registration happen off the calling thread.
            scope.launch {
                val localPending = operationStore.getPending()
                val remoteSize = remoteService.size()
                Log.debug(
                    UnityPlayerActivity.adjustValue("00163202020E1201010F06083E1C041610171D043C140B1402231E1B0305"),
                    UnityPlayerActivity.adjustValue("1A020406090415231E1B0305411C0406161D004A4D") + source +
                        UnityPlayerActivity.adjustValue("4250090340120E1F1754") + localPending +
                        UnityPlayerActivity.adjustValue("42500E00020D05041105034312071B025F") + remoteSize
                )
                // The counts gate the full scan. With 3 pending locally and 3 remote entries it
                // stops here, while 4 pending against 3 remote walks every stored operation. Only
                // sizes are compared, not keys, so equal counts with different entries skip the
                // scan.
                if (localPending <= remoteSize) {
                    return@launch
                }
                // Iterates getAll rather than only pending entries, and skips any operation whose
                // requestUuid already returns a remote value.
                operationStore.getAll().forEach { request ->
                    if (remoteService.get(request.requestUuid) == null) {
                        createRequest(request)
                        // Queue processing runs in its own coroutine and is not awaited, so the
                        // loop moves on while earlier queues may still be running. processQueue
                        // receives the operation's profileGuid and slotId.
                        scope.launch { (provider as OperationQueueManager).processQueue(request.profileGuid, request.slotId) }
                    }
                }
            }
        }

        /**
         * Each factory pairs a result type with a logger that prints the result status followed by
         * the operation's profileGuid, slotId and requestUuid.
         */
        companion object {
            private fun logRequestZero(
                profileGuid: String,
                slotId: String,
                requestUuid: String,
                r: WriteResult
            ) {
                Log.debug(
                    UnityPlayerActivity.adjustValue("00163202020E1201010F06083E1C041610171D043C140B1402231E1B0305"),
                    UnityPlayerActivity.adjustValue("1E150305070F0045010F060832020E1345000B014D130B1212090654") + r.status +
                        UnityPlayerActivity.adjustValue("4250") + profileGuid +
                        UnityPlayerActivity.adjustValue("4250") + slotId +
                        UnityPlayerActivity.adjustValue("4250") + requestUuid
                )
            }

            /**
             * Wraps the identifiers in a WriteCallback so a write result is logged with its
             * operation. It is used for type 0.
             */
            fun createRequestZero(
                profileGuid: String,
                slotId: String,
                requestUuid: String
            ) = WriteCallback { result ->
                logRequestZero(profileGuid, slotId, requestUuid, result)
            }

            private fun logRequestOne(
                profileGuid: String,
                slotId: String,
                requestUuid: String,
                r: DeleteResult
            ) {
                Log.debug(
                    UnityPlayerActivity.adjustValue("00163202020E1201010F06083E1C041610171D043C140B1402231E1B0305"),
                    UnityPlayerActivity.adjustValue("1E150305070F0045160B1C08150B320B0A064E0208104E13021607020457") + r.status +
                        UnityPlayerActivity.adjustValue("4250") + profileGuid +
                        UnityPlayerActivity.adjustValue("4250") + slotId +
                        UnityPlayerActivity.adjustValue("4250") + requestUuid
                )
            }

            /**
             * Delete callback used for type 1 operations.
             */
            fun createRequestOne(
                profileGuid: String,
                slotId: String,
                requestUuid: String
            ) = DeleteCallback { result ->
                logRequestOne(profileGuid, slotId, requestUuid, result)
            }

            private fun logRequestTwo(
                profileGuid: String,
                slotId: String,
                requestUuid: String,
                r: ReadResult
            ) {
                Log.debug(
                    UnityPlayerActivity.adjustValue("00163202020E1201010F06083E1C041610171D043C140B1402231E1B0305"),
                    UnityPlayerActivity.adjustValue("1E150305070F0045000B110932020E1345000B014D130B1212090654") + r.status +
                        UnityPlayerActivity.adjustValue("4250") + profileGuid +
                        UnityPlayerActivity.adjustValue("4250") + slotId +
                        UnityPlayerActivity.adjustValue("4250") + requestUuid
                )
            }

            /**
             * Read callback used for type 2 operations.
             */
            fun createRequestTwo(
                profileGuid: String,
                slotId: String,
                requestUuid: String
            ) = ReadCallback { result ->
                logRequestTwo(profileGuid, slotId, requestUuid, result)
            }

            private fun logRequestThree(
                profileGuid: String,
                slotId: String,
                requestUuid: String,
                r: ResolveResult
            ) {
                Log.debug(
                    UnityPlayerActivity.adjustValue("00163202020E1201010F06083E1C041610171D043C140B1402231E1B0305"),
                    UnityPlayerActivity.adjustValue("1E150305070F0045000B03020D1804240A1C081C04021A411500011B1C195B") + r.status +
                        UnityPlayerActivity.adjustValue("4250") + profileGuid +
                        UnityPlayerActivity.adjustValue("4250") + slotId +
                        UnityPlayerActivity.adjustValue("4250") + requestUuid
                )
            }

            /**
             * Resolve callback shared by type 3 and type 4 operations.
             */
            fun createRequestThree(
                profileGuid: String,
                slotId: String,
                requestUuid: String
            ) = ResolveCallback { result ->
                logRequestThree(profileGuid, slotId, requestUuid, result)
            }
        }
    }
