// Stand-in for an interface of the maker's secure-message library that the SDK's client implements.
package app.msl;

public interface AcceptInvitationErrorAdapter {
}
