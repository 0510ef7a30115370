/*
 * Holds one successfully loaded contact page with its page index. Equality compares only the
 * response and the index, while the hash and string also include the constant page size of 20.
 */
package app.contact

import com.welvidor.ivp.core.api.model.IMContactListResponse

data class ContactListSuccess(
    val index: Int,
    val data: IMContactListResponse,
) : ContactListResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactListSuccess) return false

        if (data != other.data) return false
        if (index != other.index) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        // the page size is always 20
        result = 31 * result + 20
        // Mixing the index in as well keeps the hash consistent with equals.
        result = 31 * result + index
        return result
    }

    override fun toString(): String = "Success(data=$data, size=20, index=$index)"
}
