/*
 * Maps each mall tab to its title, the fragment class it shows and a numeric type.
 */
package com.welvidor.natives.ivp.mainpage.mall

import com.welvidor.natives.ivp.mainpage.mall.GoodNumberFragment

enum class MallItem(var title: String, var clazz: Class<*>, var type: Int) {

    INVISIBLE_CARD("隐身卡", InvisibleCardFragment::class.java, 0),
    GOOD_NUMBER("靓号赠送", GoodNumberFragment::class.java, 1);

}
