/*
 * Wraps one SocialEvidenceType value with data-class equality and copy.
 */
package app.graphql3

import app.artwork2.SocialEvidenceType

data class SocialEvidence(
  val type: SocialEvidenceType,
)
