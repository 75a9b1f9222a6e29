package app.social4

import androidx.lifecycle.viewModelScope
import app.social.actions.ProfileAction
import app.social.actions.SelectVisibility
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ViewModelUiEventHandler(private val viewModel: SocialViewModel2) : UiEventHandler {
    override fun onUiEvent(uiEvent: UiEvent) {
        // Non-profile events go to the view model's handler. Profile actions other than
        // SelectVisibility are ignored.
        if (uiEvent is ProfileAction) {
            when (uiEvent) {
                is SelectVisibility -> {
                    val newSettings = uiEvent.onlineVisibilitySetting
                    // Busy is raised before the launch, so the UI is blocked while the request
                    // runs.
                    viewModel.setBusy(true)

                    viewModel.viewModelScope.launch(Dispatchers.Default) {
                        try {
                            val result = viewModel.socialRepo.setOnlineVisibility(newSettings)
                            // Only a result with data commits the chosen setting. Otherwise a
                            // visible error state is shown.
                            if (result.data != null) {
                                viewModel.uiState.update { newSettings }
                            } else {
                                viewModel.setState(ScreenState(visible = true))
                            }
                        } finally {
                            // The finally block clears busy after success, failure or
                            // cancellation.
                            viewModel.setBusy(false)
                        }
                    }
                    return
                }
            }
        } else {
            viewModel.eventHandler.onUiEvent(uiEvent)
        }
    }
}
