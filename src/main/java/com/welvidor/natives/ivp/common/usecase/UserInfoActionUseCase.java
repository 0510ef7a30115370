/*
 * The class holds no state. Its @Inject no-argument constructor lets Dagger build it without
 * arguments.
 */
package com.welvidor.natives.ivp.common.usecase;

import javax.inject.Inject;

public final class UserInfoActionUseCase {
    @Inject
    public UserInfoActionUseCase() {}
}
