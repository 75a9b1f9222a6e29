/*
 * Immutable section record with value equality over all seven properties; id, position, title,
 * meta and layout are non-null and the other two are nullable. equals compares the fields one by
 * one and stops at the first difference. hashCode folds the same fields in the same order, so
 * equal objects always hash alike.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.t_2

class SectionData(
        val id: String,
        val position: Int,
        val title: String,
        val subtitle: String?,
        val items: List<DisplayTag?>?,
        val meta: ResponseData,
        val layout: ValueHolder) : t_2 {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SectionData) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (position != other.position) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (subtitle != other.subtitle) {
            return false
        }
        if (items != other.items) {
            return false
        }
        if (meta != other.meta) {
            return false
        }
        if (layout != other.layout) {
            return false
        }
        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field. If id hashes to 1 and position is 2,
     * result is 33 after the second step, and the title hash is then added to 31 * 33 = 1023.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + position
        result = 31 * result + title.hashCode()
        // Null subtitle and items contribute 0, which matches equals treating two nulls as equal.
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + meta.hashCode()
        result = 31 * result + layout.hashCode()
        return result
    }

    /**
     * The text is built from strings returned by UnityPlayerActivity.adjustValue placed between
     * the field values, ending with a closing parenthesis.
     */
    override fun toString(): String {
        return UnityPlayerActivity.adjustValue("291100043D140A08131C09453E31151E15170011000453") + id + UnityPlayerActivity.adjustValue("42500A0003042E014F") + position + UnityPlayerActivity.adjustValue("4250180F07070E00162B1E19081A182E014F") + title + UnityPlayerActivity.adjustValue("425019081A0D0258") + subtitle + UnityPlayerActivity.adjustValue("4250190009125A") + items + UnityPlayerActivity.adjustValue("42500A000304240A1C1A1503152F05110C010102145C") + meta + UnityPlayerActivity.adjustValue("42501E140C26060817271E0B0E53") + layout + ')'
    }
}
