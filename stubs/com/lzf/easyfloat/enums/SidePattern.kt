// Stand-in for EasyFloat's com.lzf.easyfloat.enums.SidePattern (where a dragged floating window settles).
package com.lzf.easyfloat.enums

enum class SidePattern { DEFAULT, RESULT_LEFT, RESULT_RIGHT, RESULT_HORIZONTAL }
