package app.cms.modules

/** Text alignment of an accordion banner, from the CMS "accordionTextAlignment" setting. */
enum class AccordionTextAlignment { LEFT, CENTER, RIGHT }
