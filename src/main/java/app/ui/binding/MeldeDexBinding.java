package app.ui.binding;

import androidx.annotation.Nullable;

import com.meldedex.lib.MeldeDexView;

/**
 * Wraps a single MeldeDexView that may be null, so check it before use.
 */
public final class MeldeDexBinding {

   public final MeldeDexView meldeDexView;

   public MeldeDexBinding(@Nullable MeldeDexView meldeDexView) {
      this.meldeDexView = meldeDexView;
   }

}
