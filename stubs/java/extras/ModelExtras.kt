// Stand-in name for AndroidX's CreationExtras.
package extras

typealias ModelExtras = androidx.lifecycle.viewmodel.CreationExtras
