package com.netflix.games.storage.blobs

import android.util.Base64

/**
 * A blob given as Base64 text, as the game and the cloud-save service exchange it.
 */
class Base64BlobContainer @JvmOverloads constructor(
    serverSyncTimestamp: String? = null,
    val dataBinaryBase64: String? = null
) : BlobContainer(dataBinaryBase64?.let { Base64.decode(it, Base64.DEFAULT) }, serverSyncTimestamp)
