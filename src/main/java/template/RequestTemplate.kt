package template

/** The shape a GraphQL request's body takes. */
enum class RequestTemplate {
    DEFAULT,
    EMPTY_BODY,
}
