/*
 * Function0 callback whose kind picks one of two behaviours. Kind 0 turns a list of media items
 * into gallery models and opens the gallery at a position. Any other kind hands the index and a
 * recharge payload to a two-argument callback. The untyped target and payload are cast inside
 * invoke, so their runtime types must match the kind or a ClassCastException is thrown.
 */
package app.post.ui;

import android.content.Context;

import com.welvidor.natives.ivp.profile.gallery.GalleryUiModel;
import com.welvidor.natives.ivp.profile.media.MediaUiModel;

import app.recharge.RechargeInfo;

import app.util.RoomUtils;

import collections.CollectionUtils2;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GalleryLaunchAction implements Function0 {
    public final int kind;
    public final Object target;
    public final int index;
    public final Object payload;

    public GalleryLaunchAction(Object target, int index, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        int index = this.index;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Kind 0 needs target to be a Context and payload an ArrayList of
                // MediaUiModel.Media. For three media items, three GalleryUiModel entries keep
                // their URLs in the same order. An empty list opens the gallery with an empty
                // list.
                Context context = (Context) target;
                ArrayList mediaList = (ArrayList) payload;
                ArrayList galleryList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(mediaList, 10));
                Iterator it = mediaList.iterator();
                while (it.hasNext()) {
                    galleryList.add(new GalleryUiModel(((MediaUiModel.Media) it.next()).url));
                }
                RoomUtils.openGallery(context, index, new ArrayList(galleryList));
                break;
            // Every other kind, negatives included, passes index boxed as an Integer and payload
            // cast to RechargeInfo, so target must be a Function2.
            default:
                ((Function2) target).invoke(Integer.valueOf(index), (RechargeInfo) payload);
                break;
        }
        return unit;
    }
}
