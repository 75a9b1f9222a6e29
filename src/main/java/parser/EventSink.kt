package parser

/** Where a component's events go ([app.contract.ComponentProvider]); nothing in the program calls a member of it. */
interface EventSink
