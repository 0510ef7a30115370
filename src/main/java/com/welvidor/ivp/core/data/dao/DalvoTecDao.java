/*
 * Room DAO for the room_bg table: getAll suspends and returns every row as LocalDalvoTec, and
 * upsertAll inserts new rows or updates existing ones from a list, also as a suspending call.
 */
package com.welvidor.ivp.core.data.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Upsert;

import com.welvidor.ivp.core.data.LocalDalvoTec;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface DalvoTecDao {
   @Query(
      value = "SELECT * FROM room_bg"
   )
   @Nullable
   Object getAll(@NotNull Continuation<? super List<LocalDalvoTec>> continuation);

   @Upsert
   @Nullable
   Object upsertAll(@NotNull List<LocalDalvoTec> bgList, @NotNull Continuation<? super Unit> continuation);
}
