{
 "dataVersion": 4,
 "entries": [
  {
   "id": 10,
   "name": "The eight voices",
   "type": "group",
   "children": [
    {
     "id": 11,
     "name": "First voice",
     "type": "learnVoice",
     "resource": "1"
    },
    {
     "id": 12,
     "name": "Second voice",
     "type": "learnVoice",
     "resource": "2"
    },
    {
     "id": 13,
     "name": "Third voice",
     "type": "learnVoice",
     "resource": "3"
    },
    {
     "id": 15,
     "name": "Special melodies",
     "type": "group",
     "children": [
      {
       "id": 16,
       "name": "First voice, melody \"Heavenly\"",
       "type": "learnVoice",
       "resource": "1:tr:heavenly"
      }
     ]
    }
   ]
  },
  {
   "id": 20,
   "name": "Chants by kind",
   "type": "group",
   "children": [
    {
     "id": 21,
     "name": "Troparia",
     "type": "learnVoice",
     "resource": "0:tr"
    },
    {
     "id": 22,
     "name": "Kontakia",
     "type": "learnVoice",
     "resource": "0:kd"
    }
   ]
  },
  {
   "id": 30,
   "name": "Service sequences",
   "type": "group",
   "children": [
    {
     "id": 31,
     "name": "Evening sequence",
     "type": "learnVoice",
     "resource": "-1"
    }
   ]
  }
 ]
}