package videoinit

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever

/** Points an extractor or a metadata retriever at a media source. */
interface MediaSourceInitializer {
    fun setExtractorSource(extractor: MediaExtractor?, source: Any?)

    fun setRetrieverSource(retriever: MediaMetadataRetriever?, source: Any?)
}
