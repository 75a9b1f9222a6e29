package transport

/** The transport a component hands out ([app.contract.ComponentProvider]); nothing in the program calls a member of it. */
interface Transport
