/*
 * Room DAO for the border table: getAll suspends and returns every row as MessageBorder, and
 * insertAll writes a list synchronously; onConflict = 1 is Room's REPLACE strategy, so clashing
 * rows are overwritten.
 */
package com.welvidor.ivp.core.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.welvidor.ivp.core.data.MessageBorder;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface MessageBorderDao {
   @Query(
      value = "SELECT * FROM border"
   )
   @Nullable
   Object getAll(@NotNull Continuation<? super List<MessageBorder>> continuation);

   @Insert(
      onConflict = 1
   )
   void insertAll(@NotNull List<MessageBorder> border);
}
