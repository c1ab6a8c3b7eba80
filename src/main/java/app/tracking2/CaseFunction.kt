package app.tracking2
