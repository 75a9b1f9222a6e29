/*
 * A single shared SocialState instance, built with 0, with no members of its own.
 */
package app.social4

object IdleState : SocialState(0)
