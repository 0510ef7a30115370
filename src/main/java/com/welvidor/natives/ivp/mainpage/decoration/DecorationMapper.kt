/*
 * Builds the flat row list for a decoration grid: a mine heading, at most six of the user's own
 * items marked as mine, then an entry row or an empty message, then an all heading followed by
 * every other item marked as not mine.
 */
package com.welvidor.natives.ivp.mainpage.decoration

import com.welvidor.natives.ivp.user.decoration.DecorationModel

fun buildDecorationList(
    type: DecorationType,
    allList: List<DecorationModel>,
    myList: List<DecorationModel>,
): List<DecorationUIModel<DecorationModel>> {
    val result = mutableListOf<DecorationUIModel<DecorationModel>>()

    val sliceMyList = myList.subList(0, minOf(6, myList.size))
    val myListIds = sliceMyList.map { it.id }
    val myDecorationList = sliceMyList.map { it.toDecorationItem() }

    result.add(DecorationUIModel.Separator(type.myLabel))
    result.addAll(myDecorationList.subList(0, minOf(6, myDecorationList.size)))
    if (myList.isEmpty()) {
        result.add(DecorationUIModel.Empty("您还未获得过${type.label}"))
    } else {
        result.add(DecorationUIModel.Entry(type.myTitle))
    }

    // Only the six shown ids are excluded: with eight owned items that also appear in allList, the
    // last two still appear under the all heading.
    val filteredList = allList.filter { it.id !in myListIds }
    val filteredListItem = filteredList.map { it.toDecoration() }
    result.add(DecorationUIModel.Separator(type.allTitle))
    result.addAll(filteredListItem)

    return result
}

private fun DecorationModel.toDecoration(isMine: Boolean = false): DecorationUIModel.Decoration<DecorationModel> {
    return DecorationUIModel.Decoration(this, isMine)
}

fun DecorationModel.toDecorationItem(): DecorationUIModel.Decoration<DecorationModel> {
    return toDecoration(true)
}
