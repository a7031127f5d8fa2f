package viewer

import java.lang.ref.WeakReference
import top.fumiama.talvitix.ui.vm.ViewMangaActivity

// Starts the viewer's page loading in its lifecycle scope (MultiTaskRunnable case 12).
class PageController(@JvmField val activityRef: WeakReference<ViewMangaActivity>)
