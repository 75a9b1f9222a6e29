package app.graphql

// The names that other parts of the program give to models that stand in this package under
// another name.

/** A localized message (the sign-in failure's message). */
typealias StringValue = TextValue
