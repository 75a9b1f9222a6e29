package playerdb

class RelationshipMaps() {
  /**
   * Nothing is built or filtered here; this returns GameAdapter.byCode as is.
   */
  fun getRelationshipsByCode(): Map<Int,GameAdapter> {
    return GameAdapter.byCode
  }

}
