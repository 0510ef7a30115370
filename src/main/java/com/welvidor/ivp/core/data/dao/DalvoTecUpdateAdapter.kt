/*
 * Binds one LocalDalvoTec to an UPDATE that rewrites every column of the room_bg row with the same
 * id. The upsert in DalvoTecDao_Impl runs it when the insert conflicts.
 */
package com.welvidor.ivp.core.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.welvidor.ivp.core.data.LocalDalvoTec

public class DalvoTecUpdateAdapter : EntityDeleteOrUpdateAdapter<LocalDalvoTec>() {

    /**
     * Twelve placeholders: the eleven SET values come first, and the WHERE id value comes last.
     */
    public override fun createQuery(): String = "UPDATE `room_bg` SET `id` = ?,`icon` = ?,`name` = ?,`desc` = ?,`simple_desc` = ?,`preview_img_url` = ?,`acquisition_type` = ?,`display_type` = ?,`tag_type` = ?,`mp4_url` = ?,`from_type` = ? WHERE `id` = ?"

    public override fun bind(st: SQLiteStatement, `value`: LocalDalvoTec) {
        st.bindLong(1, value.id.toLong())
        st.bindText(2, value.icon)
        st.bindText(3, value.name)
        st.bindText(4, value.desc)
        st.bindText(5, value.simpleDesc)
        st.bindText(6, value.previewImgUrl)
        st.bindLong(7, value.acquisitionType.toLong())
        st.bindLong(8, value.displayType.toLong())
        st.bindLong(9, value.tagType.toLong())
        st.bindText(10, value.mp4Url)
        st.bindLong(11, value.fromType.toLong())
        // Index 12 fills the WHERE clause with the entity's own id. Because SET id receives that
        // same value, the key never changes, for example id 7 updates row 7 in place.
        st.bindLong(12, value.id.toLong())
    }
}
