/*
 * Binds one LocalDalvoTec to an INSERT into room_bg, with one placeholder for each of the eleven
 * columns. Only the upsert adapter in DalvoTecDao_Impl uses it.
 */
package com.welvidor.ivp.core.data.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.welvidor.ivp.core.data.LocalDalvoTec

public class DalvoTecInsertAdapter : EntityInsertAdapter<LocalDalvoTec>() {

    /**
     * Placeholder n takes the nth listed column, so the column list and the bind indices below
     * must change together.
     */
    public override fun createQuery(): String = "INSERT INTO `room_bg` (`id`,`icon`,`name`,`desc`,`simple_desc`,`preview_img_url`,`acquisition_type`,`display_type`,`tag_type`,`mp4_url`,`from_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    public override fun bind(st: SQLiteStatement, `value`: LocalDalvoTec) {
        // Bind indices start at 1. Int fields are widened to Long because SQLite integers are
        // 64-bit.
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
    }
}
