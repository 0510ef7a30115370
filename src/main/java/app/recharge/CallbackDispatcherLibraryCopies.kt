package app.recharge

import androidx.compose.runtime.t2_2
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections

/**
 * A decompiled copy of a library internal that the shrinker had merged into CallbackDispatcher as its
 * last kind, moved out of it: Okio's resource file system listing its class-path roots (directories,
 * then jars read as zip file systems). Okio holds its own, and nothing in the app makes that kind.
 */
internal fun resourceFileSystemRoots(payload: Any?): Any? {
        val fileSystem = payload as zv.e_2
        val classLoader = fileSystem.b
        val systemFileSystem = fileSystem.c_3

        // directory roots on the class path
        val classpathResources = classLoader.getResources("")
        val classLoaderElements = Collections.list(classpathResources)
        val classLoaderEntries = mutableListOf<Pair<Any, yv.w_2>>()
        for (classpathRoot in classLoaderElements) {
            // Only class-path roots with a "file" protocol become directory entries. Any other
            // protocol is skipped here.
            val entry = if (classpathRoot.protocol != "file") {
                null
            } else {
                systemFileSystem to ga.a_2.k(File(classpathRoot.toURI()))
            }
            if (entry != null) {
                classLoaderEntries.add(entry)
            }
        }

        // jar roots, found through their manifests
        val manifests = classLoader.getResources("META-INF/MANIFEST.MF")
        val classpathRoots = Collections.list(manifests)
        val manifestEntries = mutableListOf<Pair<Any, yv.w_2>>()
        for (classpathRootManifest in classpathRoots) {
            val url = classpathRootManifest.toString()
            val element = run stringEntry@{
                // Only manifests inside local jars count. For example,
                // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" gives "file:/a/b.jar".
                if (!url.startsWith("jar:file:")) return@stringEntry null

                // The last '!' is used, so a nested jar path keeps everything before its final
                // separator.
                val bangIndex = url.lastIndexOf("!")
                if (bangIndex == -1) return@stringEntry null

                // strip the "jar:" prefix and everything from the '!' on
                val file = ga.a_2.k(File(URI.create(url.substring(4, bangIndex))))
                val fileHandle = systemFileSystem.w(file)
                val zipFileSystem = try {
                    // 22 bytes is the fixed size of the ZIP end-of-central-directory record. A
                    // smaller file cannot hold one.
                    var scanOffset = fileHandle.size() - 22
                    if (scanOffset < 0L) {
                        throw IOException("not a zip: size=" + fileHandle.size())
                    }
                    // The archive comment after the record is at most 65535 bytes, so the scan
                    // stops 65536 bytes back. For a 100000-byte file it runs from offset 99978
                    // down to 34442.
                    val stopOffset = maxOf(scanOffset - 65536L, 0L)
                    var commentByteCount = 0
                    lateinit var record: d6.v_2
                    // scan backwards for the end of central directory record
                    while (true) {
                        val eocd = yv.b_2.c(fileHandle.f(scanOffset))
                        try {
                            if (eocd.p0() == 101010256) {
                                // These 16-bit fields are masked so they are read as unsigned
                                // values.
                                val diskNumber = eocd.g().toInt() and 0xffff
                                val diskWithCentralDir = eocd.g().toInt() and 0xffff
                                val entryCount = (eocd.g().toInt() and 0xffff).toLong()
                                val totalEntryCount = (eocd.g().toInt() and 0xffff).toLong()
                                // Spanned or multi-disk archives are rejected. The entry counts
                                // must match and both disk numbers must be 0.
                                if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                                    throw IOException("unsupported zip: spanned")
                                }
                                eocd.skip(4L)
                                // The offset is masked so it is read as an unsigned 32-bit value.
                                val centralDirectoryOffset = eocd.p0().toLong() and 0xffffffffL
                                commentByteCount = eocd.g().toInt() and 0xffff
                                record = d6.v_2(commentByteCount, entryCount, centralDirectoryOffset)
                                eocd.E(commentByteCount.toLong())
                                break
                            }
                        } finally {
                            eocd.close()
                        }
                        scanOffset--
                        if (scanOffset < stopOffset) {
                            throw IOException("not a zip: end of central directory signature not found")
                        }
                    }

                    // zip64 locator, if present
                    val locatorOffset = scanOffset - 20
                    // The zip64 locator sits 20 bytes before the end record and is only looked for
                    // when that offset is positive.
                    if (locatorOffset > 0L) {
                        yv.b_2.c(fileHandle.f(locatorOffset)).use { locator ->
                            if (locator.p0() == 117853008) {
                                val diskWithZip64Eocd = locator.p0()
                                val zip64EocdOffset = locator.C()
                                // A total disk count other than 1 means the archive is spanned.
                                if (locator.p0() != 1 || diskWithZip64Eocd != 0) {
                                    throw IOException("unsupported zip: spanned")
                                }
                                yv.b_2.c(fileHandle.f(zip64EocdOffset)).use { zip64Eocd ->
                                    val signature = zip64Eocd.p0()
                                    if (signature != 101075792) {
                                        throw IOException(
                                            "bad zip: expected " + zv.b_2.c(101075792) + " but was " + zv.b_2.c(signature)
                                        )
                                    }
                                    zip64Eocd.skip(12L)
                                    val diskNumber = zip64Eocd.p0()
                                    val diskWithCentralDir = zip64Eocd.p0()
                                    val entryCount = zip64Eocd.C()
                                    if (entryCount != zip64Eocd.C() || diskNumber != 0 || diskWithCentralDir != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    zip64Eocd.skip(8L)
                                    val centralDirectoryOffset = zip64Eocd.C()
                                    // The comment length still comes from the end record found
                                    // earlier. The zip64 values replace only the entry count and
                                    // the directory offset.
                                    record = d6.v_2(commentByteCount, entryCount, centralDirectoryOffset)
                                }
                            }
                        }
                    }

                    val entries = ArrayList<zv.g_2>()
                    yv.b_2.c(fileHandle.f(record.b)).use { centralDirectory ->
                        val entryCount = record.a
                        var index = 0L
                        while (index < entryCount) {
                            val zipEntry = zv.b_2.d(centralDirectory)
                            // Every local header must come before the central directory. Otherwise
                            // the archive is rejected.
                            if (zipEntry.h >= record.b) {
                                throw IOException("bad zip: local file header offset >= central directory offset")
                            }
                            if (rr.d_2.s(zipEntry.a)) {
                                entries.add(zipEntry)
                            }
                            index++
                        }
                    }
                    yv.h0_2(file, systemFileSystem, zv.b_2.b(entries))
                } catch (e: Throwable) {
                    // If reading fails, the handle is closed anyway, and a close error is attached
                    // to the original error as suppressed.
                    try {
                        fileHandle.close()
                    } catch (closeError: Throwable) {
                        e.addSuppressed(closeError)
                    }
                    throw e
                }
                // On success, close errors are ignored because the archive has already been read.
                try {
                    fileHandle.close()
                } catch (_: Throwable) {
                }
                zipFileSystem to zv.e_2.e
            }

            if (element != null) {
                manifestEntries.add(element)
            }
        }

        // Class-path directory roots come before jar roots.
        return classLoaderEntries + manifestEntries
}

/**
 * More library internals that the shrinker had merged into CallbackDispatcher, moved out of it: its
 * kinds 4 (an I/O resource close), 5 (a pending call's cancel), 6 (an in-memory SQLite open) and 13
 * (a Compose runtime call), on minified library classes (xv, iv, ra, t2_2) that exist nowhere.
 * Nothing in the app makes those kinds.
 */
internal fun libraryKinds(kind: Int, payload: Any?): Any? {
    when (kind) {
    4 -> {
        val resource = payload as xv.i_2
        iv.c.b(resource)
        return Unit
    }
    5 -> {
        val wrapper = payload as xv.e_2
        wrapper.h!!.cancel()
        return Unit
    }
    6 -> {
        val helper = payload as ra.a_2
        val db = helper.i(":memory:")
        return db
    }
    13 -> {
        (payload as t2_2).l(30L)
        return Unit
    }
    }
    return Unit
}
