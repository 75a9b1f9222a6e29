package playerdb

class RelationshipMaps() {
  /**
   * Nothing is built or filtered here; this returns PresenceType.byCode as is.
   */
  fun getRelationshipsByCode(): Map<Int,PresenceType> {
    return PresenceType.byCode
  }

}
