package com.app.event

// Kotlin callers post EventMessage(code) / EventMessage(tag) / EventMessage(tag, code) without a type argument;
// these non-generic forms (preferred by Kotlin over the generic constructors) give it.
fun EventMessage(code: Int): EventMessage<Any> = EventMessage<Any>(code)

fun EventMessage(tag: String): EventMessage<Any> = EventMessage<Any>(tag)

fun EventMessage(tag: String, code: Int): EventMessage<Any> = EventMessage<Any>(tag, code)
