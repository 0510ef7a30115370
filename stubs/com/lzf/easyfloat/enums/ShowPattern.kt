// Stand-in for EasyFloat's com.lzf.easyfloat.enums.ShowPattern (when a floating window shows).
package com.lzf.easyfloat.enums

enum class ShowPattern { CURRENT_ACTIVITY, FOREGROUND, BACKGROUND, ALL_TIME }
