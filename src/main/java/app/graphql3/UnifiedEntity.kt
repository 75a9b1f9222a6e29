/*
 * Value type holding a required type name and its MovieOrShowEntity; both fields take part in
 * equality, hashing and the string form.
 */
package app.graphql3

class UnifiedEntity(
  val __typename: String,
  val movieOrShowEntity: MovieOrShowEntity,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UnifiedEntity) return false
    if (__typename != other.__typename) return false
    if (movieOrShowEntity != other.movieOrShowEntity) return false

    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // Multiplying by 31 makes field order matter, so swapping the two field hashes gives a
    // different result.
    result = 31 * result + movieOrShowEntity.hashCode()
    return result
  }

  override fun toString(): String =
    "UnifiedEntity(__typename=${__typename}, movieOrShowEntity=$movieOrShowEntity)"
}
