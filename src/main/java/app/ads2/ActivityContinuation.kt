package app.ads2
