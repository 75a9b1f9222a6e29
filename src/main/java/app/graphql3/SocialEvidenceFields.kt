/*
 * Wraps a list of SocialEvidence items and can be passed where a t_2 is expected.
 */
package app.graphql3

import g5.t_2

data class SocialEvidenceFields(val socialEvidence: List<SocialEvidence>) : t_2
