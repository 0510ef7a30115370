package com.welvidor.ivp.core.data;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Unique;

/**
 * Whether a user counts as newly registered, with the registration time; one record per user id.
 */
@Entity
public class NewUser {
    @Id
    public long id;
    @Unique
    public int userId;
    public long registTime;
    public boolean newUser;
}
