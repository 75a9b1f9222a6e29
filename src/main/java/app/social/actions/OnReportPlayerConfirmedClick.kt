/*
 * Carries the ReportPlayerData submitted once a report is confirmed.
 */
package app.social.actions

import app.model2.ReportPlayerData

data class OnReportPlayerConfirmedClick(
  val reportPlayerData: ReportPlayerData,
) : PlayerAction
