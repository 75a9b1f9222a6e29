/*
 * Fetches a GameStatus for a URL from the repository into a Compose produce-state scope, clearing
 * it to null first and then storing the success or the caught failure.
 */
package com.netflix.imageloader

import image.GameStatus
import androidx.compose.runtime.ProduceStateScope as DefaultSettingsHolderT1

internal class LoadResultLambda(
    private val url: String?,
    private val repository: ImageRepository,
) {
    suspend operator fun invoke(channel: DefaultSettingsHolderT1<Result<GameStatus?>?>) {
        channel.value = null
        channel.value = (
            try {
                if (url == null) {
                    Result.failure(IllegalArgumentException("url is null"))
                } else {
                    // A null status from the repository still counts as a success.
                    Result.success(repository.loadResult(url))
                }
            } catch (throwable: Throwable) {
                Result.failure(throwable)
            }
        )
    }
}
