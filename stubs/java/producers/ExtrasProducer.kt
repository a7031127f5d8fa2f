// Stand-in name for the producer of a view model's creation extras, a () -> Any? function.
package producers

typealias ExtrasProducer = () -> Any?
