/*
 * Defines a stateless singleton PlayerAction for an add-friends click.
 */
package app.social.actions

data object OnAddFriendsClick : PlayerAction
